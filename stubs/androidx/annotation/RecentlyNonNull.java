// Stand-in for androidx.annotation.RecentlyNonNull (in no served artifact): marks a parameter as never null.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface RecentlyNonNull {
}
