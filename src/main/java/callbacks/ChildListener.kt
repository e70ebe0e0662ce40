/*
 * Two listener interfaces with no members of their own; the outer one and its nested
 * NestedChildListener both extend ViewListener.
 */
package callbacks

interface ChildListener : ViewListener {

    interface NestedChildListener : ViewListener

}
