// Stand-in for the Google Mobile Ads SDK (not served by any registry): one unit of work run against a database.
package ads;

public interface DatabaseOperation {
    Object execute(Object argument);
}
