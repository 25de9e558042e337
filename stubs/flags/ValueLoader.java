// Stand-in for the Firebase SDK (not served by any registry): loads one setting value.
package flags;

public interface ValueLoader {
    Object load();
}
