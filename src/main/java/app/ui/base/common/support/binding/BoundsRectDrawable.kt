/*
 * A subinterface that adds nothing beyond AboutFragmentBinding's priority().
 */
package app.ui.base.common.support.binding

interface BoundsRectDrawable : AboutFragmentBinding
