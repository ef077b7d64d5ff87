/*
 * A fragment that shows its JSON argument's title and content, exactly as CommonDataFragment does.
 */
package com.torrerix.component.fragment

class BestBookReaderFragment : CommonDataFragment()
