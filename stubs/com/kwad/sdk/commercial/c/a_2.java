/* Stand-in for the Kuaishou ad SDK's base of its JSON data classes, which this build cannot have. */
package com.kwad.sdk.commercial.c;

public class a_2 {
}
