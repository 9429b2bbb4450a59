/*
 * A single-method interface that supplies an integer priority().
 */
package app.ui.base.common.support.binding

interface AboutFragmentBinding {
    fun priority(): Int
}
