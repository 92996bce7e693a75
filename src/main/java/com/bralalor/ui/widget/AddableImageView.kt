/*
 * A tile that switches between an add state, showing the addPlaceholderResId drawable with the
 * action row hidden, and an image state, showing a picture with the view and delete buttons
 * visible. The state field is the flag that the click handlers and isAddState read, and each
 * public setter writes it together with the action row's visibility. Construction inflates and
 * binds the views, then forces the add state. Taps are forwarded to the optional listener.
 */
package com.bralalor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bralalor.R

/**
 * 智能添加图片控件
 * 
 * 特性：
 * 1. 自动状态管理（添加/图片）
 */
class AddableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var contentImageView: ImageView
    private lateinit var actionsLinearLayout: LinearLayout
    private lateinit var viewButton: ImageButton
    private lateinit var deleteButton: ImageButton

    /**
     * Starts as STATE_ADD, and init resets it again once the views are bound.
     */
    private var state = State.STATE_ADD
    private var listener: OnAddableImageActionListener? = null
    
    // 默认资源配置
    private val addPlaceholderResId = R.drawable.t
    private val fallbackResId = R.drawable.G

    enum class State {
        STATE_ADD,    // 添加状态（显示+号）
        STATE_IMAGE   // 图片状态（显示图片+操作按钮）
    }

    interface OnAddableImageActionListener {
        fun onAddClick()
        fun onViewClick()
        fun onDeleteClick()
    }

    init {
        initViews()
        // Must run after initViews, because showAddState touches the lateinit views.
        resetToAddState()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.H1, this, true)
        
        contentImageView = findViewById(R.id.n2)
        actionsLinearLayout = findViewById(R.id.q3)
        viewButton = findViewById(R.id.T)
        deleteButton = findViewById(R.id.J)

        // 设置点击事件
        contentImageView.setOnClickListener { handleAddClick(it) }
        viewButton.setOnClickListener { handleViewClick(it) }
        deleteButton.setOnClickListener { handleDeleteClick(it) }
    }

    private fun handleAddClick(view: View) {
        // In the image state a tap on the picture does nothing, so onAddClick only fires while the
        // tile is empty.
        if (state == State.STATE_ADD) {
            listener?.onAddClick()
        }
    }

    private fun handleViewClick(view: View) {
        listener?.onViewClick()
    }

    private fun handleDeleteClick(view: View) {
        // The tile is cleared before the listener runs, so a listener reading isAddState already
        // sees true.
        showAddState()
        listener?.onDeleteClick()
    }

    // ================= 公共API =================
    
    val isAddState: Boolean
        get() = state == State.STATE_ADD

    /**
     * 加载网络图片
     */
    fun loadImage(imageUrl: String) {
        // The state switches right away, before Glide finishes; a failed load still leaves the
        // image state, showing the error drawable.
        state = State.STATE_IMAGE
        actionsLinearLayout.visibility = View.VISIBLE

        val requestBuilder = Glide.with(context)
            .load(imageUrl)
            .placeholder(R.mipmap.a)  // 加载中显示默认图
            .error(R.mipmap.a)        // 加载失败显示默认图
            .transition(DrawableTransitionOptions.withCrossFade())

        requestBuilder.into(contentImageView)
    }

    /**
     * 重置为添加状态
     */
    fun resetToAddState() {
        showAddState()
    }

    /**
     * 设置本地图片资源
     */
    fun setImageResource(resId: Int) {
        state = State.STATE_IMAGE
        contentImageView.setImageResource(resId)
        actionsLinearLayout.visibility = View.VISIBLE
    }

    /**
     * 设置监听器
     */
    fun setOnAddableImageActionListener(listener: OnAddableImageActionListener) {
        this.listener = listener
    }

    private fun showAddState() {
        state = State.STATE_ADD
        contentImageView.setImageResource(addPlaceholderResId)
        actionsLinearLayout.visibility = View.GONE
    }
}
