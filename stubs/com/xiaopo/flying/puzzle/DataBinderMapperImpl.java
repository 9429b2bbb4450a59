// A small working replacement of the androidx data-binding runtime (not served on Maven Central):
// the data-binding mapper generated for the PuzzleView library (not served), which the app's mapper lists among its
// dependencies. That library has no bound layouts, so it binds nothing and names no property ids.
package com.xiaopo.flying.puzzle;

/** Binds nothing, like the adapters library's mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
