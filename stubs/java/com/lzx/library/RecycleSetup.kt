// Small replacement of a RecyclerView setup DSL library for this project.
package com.lzx.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Builds a RecycleSetup for this RecyclerView, runs [block] on it and attaches its adapter. */
fun <T> RecyclerView.setup(block: RecycleSetup<T>.() -> Unit): RecycleSetup<T> {
    val s = RecycleSetup<T>()
    s.block()
    s.attachTo(this)
    return s
}

/** Replaces the data of an adapter made by [setup]; does nothing for any other adapter. */
fun RecyclerView.submitList(list: List<*>) {
    (adapter as? SetupAdapter<*>)?.owner?.replaceAll(list)
}

/** `addItem<T>(layoutRes) { }`: adds one item type; T is the item type of the list. */
fun <T> AdapterSetup<T>.addItem(layoutRes: Int, block: ViewHolderCreator<T>.() -> Unit) =
    addItem(layoutRes, block)

/** `addItem<T, VH>(layoutRes) { }`: VH only names the holder type, which is always ItemViewHolder. */
@JvmName("addItemWithHolder")
fun <T, VH : RecyclerView.ViewHolder> AdapterSetup<T>.addItem(layoutRes: Int, block: ViewHolderCreator<T>.() -> Unit) =
    addItem(layoutRes, block)

/** Sets the text of the TextView [id] in the item being bound. */
fun <T> ViewHolderCreator<T>.setText(id: Int, text: CharSequence?) {
    boundHolder?.itemView?.findViewById<TextView>(id)?.text = text
}

/** Runs [block] when the whole item view being bound is tapped. */
fun <T> ViewHolderCreator<T>.itemClicked(block: () -> Unit) {
    boundHolder?.itemView?.setOnClickListener { block() }
}

class RecycleSetup<T> internal constructor() {
    internal val items: MutableList<T?> = ArrayList()
    internal val creators: MutableList<ViewHolderCreator<T>> = ArrayList()
    private var layoutManagerFactory: (RecyclerView.() -> RecyclerView.LayoutManager)? = null

    /** The adapter set on the RecyclerView (null only while the setup block runs). */
    var adapter: RecyclerView.Adapter<*>? = null
        private set

    /** Copies [list] into this setup's own list. */
    fun dataSource(list: List<T?>) {
        items.clear()
        items.addAll(list)
    }

    fun withLayoutManager(block: RecyclerView.() -> RecyclerView.LayoutManager) {
        layoutManagerFactory = block
    }

    fun adapter(block: AdapterSetup<T>.() -> Unit) {
        AdapterSetup(this).block()
    }

    /** Replaces the data with a copy of [list] and redraws. */
    fun submitList(list: List<T?>) {
        items.clear()
        items.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /** Removes the item at [position] (ignored when out of range) and redraws. */
    fun removedData(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            adapter?.notifyDataSetChanged()
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun replaceAll(list: List<*>) = submitList(list as List<T?>)

    internal fun attachTo(rv: RecyclerView) {
        rv.layoutManager = layoutManagerFactory?.invoke(rv) ?: LinearLayoutManager(rv.context)
        val a = SetupAdapter(this)
        adapter = a
        rv.adapter = a
    }
}

/** Receiver of the `adapter { }` block; item types are added with addItem. */
class AdapterSetup<T> internal constructor(private val owner: RecycleSetup<T>) {
    /** `addItem(layoutRes) { }` without type arguments; the typed forms are top-level extensions. */
    fun addItem(layoutRes: Int, block: ViewHolderCreator<T>.() -> Unit) {
        val c = ViewHolderCreator<T>(layoutRes)
        c.block()
        owner.creators.add(c)
    }
}

/** One item type: its layout, when it applies and how it is bound. */
class ViewHolderCreator<T> internal constructor(internal val layoutRes: Int) {
    private var matcher: ((T?, Int) -> Boolean)? = null
    private var binder: (ViewHolderCreator<T>.(T?, Int, ItemViewHolder) -> Unit)? = null
    internal var boundHolder: ItemViewHolder? = null

    /** Context of the item view being bound. */
    val context: Context
        get() = boundHolder!!.itemView.context

    fun isForViewType(block: (item: T?, position: Int) -> Boolean) {
        matcher = block
    }

    fun bindViewHolder(block: ViewHolderCreator<T>.(item: T?, position: Int, holder: ItemViewHolder) -> Unit) {
        binder = block
    }

    internal fun matchesItem(item: T?, position: Int): Boolean = matcher?.invoke(item, position) ?: true

    internal fun bindItem(item: T?, position: Int, holder: ItemViewHolder) {
        boundHolder = holder
        binder?.invoke(this, item, position, holder)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun <V : View> findViewById(id: Int): V =
            itemView.findViewById<V>(id) ?: throw NullPointerException("No view with id $id in item")
    }
}

internal class SetupAdapter<T>(internal val owner: RecycleSetup<T>) :
    RecyclerView.Adapter<ViewHolderCreator.ItemViewHolder>() {

    override fun getItemCount(): Int = owner.items.size

    // Index of the first item type that accepts the item; -1 (an empty view) when none does.
    override fun getItemViewType(position: Int): Int {
        val item = owner.items[position]
        return owner.creators.indexOfFirst { it.matchesItem(item, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCreator.ItemViewHolder {
        if (viewType < 0) {
            val empty = View(parent.context)
            empty.layoutParams = RecyclerView.LayoutParams(0, 0)
            return ViewHolderCreator.ItemViewHolder(empty)
        }
        val view = LayoutInflater.from(parent.context).inflate(owner.creators[viewType].layoutRes, parent, false)
        return ViewHolderCreator.ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolderCreator.ItemViewHolder, position: Int) {
        val type = holder.itemViewType
        if (type >= 0) owner.creators[type].bindItem(owner.items[position], position, holder)
    }
}
