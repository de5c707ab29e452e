package com.telbemex.kotlin.ui.widget

/** (spanCount, rowSpacing, columnSpacing): the grid spacing of widget.adapter.divider. */
typealias GridSpaceItemDecoration = com.telbemex.widget.adapter.divider.GridSpacingItemDecoration
