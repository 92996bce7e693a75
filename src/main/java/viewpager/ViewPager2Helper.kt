/*
 * Uses reflection to reach the RecyclerView that ViewPager2 keeps in its private mRecyclerView
 * field, either to turn off its over-scroll effect or to return it to the caller.
 */
package viewpager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2工具类
 */
object ViewPager2Helper {

    /**
     * 禁用ViewPager2内部RecyclerView的过度滚动效果
     * 
     * 通过反射获取ViewPager2内部的RecyclerView，并将其过度滚动模式设置为OVER_SCROLL_NEVER
     * 这样可以在滑动到首尾时不显示过度滚动效果（如发光效果）
     * 
     * @param viewPager2 要禁用过度滚动的ViewPager2实例
     */
    @JvmStatic
    fun disableOverScroll(viewPager2: ViewPager2) {
        try {
            // 使用反射获取ViewPager2内部的RecyclerView
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            // The field is private, so access checks must be lifted before get; a missing field or
            // a failed cast falls into the catch.
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView
            
            // 设置过度滚动模式为OVER_SCROLL_NEVER
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        } catch (e: Exception) {
            // 反射失败时不影响功能
        }
    }
    
    /**
     * 获取ViewPager2内部的RecyclerView实例
     * 
     * @param viewPager2 ViewPager2实例
     * @return RecyclerView实例，如果获取失败则返回null
     */
    @JvmStatic
    fun getRecyclerView(viewPager2: ViewPager2): RecyclerView? {
        // Any reflection failure, such as a renamed field, yields null, so callers must handle a
        // null RecyclerView.
        return try {
            // 使用反射获取ViewPager2内部的RecyclerView
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            recyclerViewField.get(viewPager2) as RecyclerView
        } catch (e: Exception) {
            // 反射失败时不影响功能
            null
        }
    }
}
