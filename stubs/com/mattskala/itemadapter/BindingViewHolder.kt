// Stand-in for itemadapter's BindingViewHolder (the library is not served): a RecyclerView view
// holder over a view binding.
package com.mattskala.itemadapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
