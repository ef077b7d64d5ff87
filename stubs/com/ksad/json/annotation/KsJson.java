/* Stand-in for the Kuaishou ad SDK's annotation of its JSON data classes. */
package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface KsJson {
}
