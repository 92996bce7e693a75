/*
 * An XPopup bottom sheet whose content is either a view passed in or a layout resource inflated
 * when the content is added. A listener, if set before the content is added, receives the
 * resulting view.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部PopupView
 */
@SuppressLint("ViewConstructor")
class BottomPopupViewEx : BottomPopupView {
    private var listener: ContentListener? = null
    var contentView: View?
    private var mImplLayoutId = 0

    constructor(context: Context, contentView: View?) : super(context) {
        this.contentView = contentView
    }

    /**
     * Passes a null view; the layout is inflated later in addInnerContent.
     */
    constructor(context: Context, implLayoutId: Int) : this(context,null){
        mImplLayoutId = implLayoutId
    }

    override fun getImplLayoutId() = mImplLayoutId

    override fun addInnerContent() {
        // A positive layout id replaces contentView with the inflated layout; otherwise the view
        // from the constructor is added as given.
        if(implLayoutId > 0){
            contentView = LayoutInflater.from(context).inflate(implLayoutId, bottomPopupContainer, false)
        }
        bottomPopupContainer.addView(contentView)
        // Fires only if setListener was called before the popup adds its content.
        contentView?.let { listener?.onContentAdded(it) }
    }
    fun setListener(listener: ContentListener) {
        this.listener = listener
    }
    // 内容View添加后的回调
    interface ContentListener {
        fun onContentAdded(contentView:View)
    }
}
