// Stand-in for the Firebase SDK (not served by any registry): the value of one flag.
package flags;

public class FlagValue {
}
