/*
 * Subclasses a_2 through its no-argument constructor and adds no members.
 */
package app.build

import m6.a_2

class AndroidVersion : a_2()
