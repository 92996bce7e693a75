/*
 * Loading page for LoadSir that shows a grey ProgressDrawable and animates it while the page is
 * attached. onViewCreate stores the image view and installs the drawable, and onAttach and
 * onDetach then start and stop the animation. onStartAnimator and onFinish dereference
 * mProgressView with !!, so they depend on onViewCreate having run first.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import com.ex.videosdk.R
import com.kingja.loadsir.callback.Callback
import com.scwang.smart.drawable.ProgressDrawable

class LoadingCallback : Callback() {
    var mProgressView: ImageView? = null
    /**
     * 加载进度动画
     */
    var mProgressDrawable: ProgressDrawable? = null
    override fun onCreateView(): Int = R.layout.evs_layout_loading
    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        mProgressView = view?.findViewById(R.id.ivLoading)
        mProgressDrawable = ProgressDrawable().apply {
            setColor(0xFF666666.toInt())
        }
        mProgressView!!.setImageDrawable(mProgressDrawable)
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean = true

    override fun onAttach(
        context: Context?,
        view: View?
    ) {
        super.onAttach(context, view)
        onStartAnimator()
    }

    public override fun onDetach() {
        super.onDetach()
        onFinish()
    }

    fun onFinish() {
        val progressView = mProgressView!!
        val drawable = progressView.drawable
        if (drawable is Animatable) {
            val animatable = drawable as Animatable?
            if (animatable!!.isRunning) {
                animatable.stop()
            }
        } else {
            progressView.animate().rotation(0f).duration = 0
        }
    }

    fun onStartAnimator() {
        val progressView = mProgressView!!
        progressView.visibility = View.VISIBLE
        val drawable = progressView.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        } else {
            // When the drawable is not Animatable, the view spins to 36000 degrees over 100000 ms,
            // one turn per second, and onFinish snaps the rotation back to 0.
            progressView.animate().rotation(36000f).duration = 100000
        }
    }
}
