// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// a field with this annotation is not sent as a parameter.
package com.hjq.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpIgnore {
}
