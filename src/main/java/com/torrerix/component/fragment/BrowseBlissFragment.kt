/*
 * Adds nothing to CommonDataFragment: it shows the argument JSON's title above its content.
 */
package com.torrerix.component.fragment

class BrowseBlissFragment : CommonDataFragment()
