package app.retrofit

/**
 * UI state of a list data request.
 */
data class ListDataUiState<T>(
        //用来判断成功状态
        var isSuccess: Boolean,
        //错误消息
        var errMessage: String = "",
        //是否刷新
        var isRefresh: Boolean = false,
        //是否为空
        var isEmpty: Boolean = false,
        //是否还有更多数据
        var hasMore: Boolean = false,
        //是否首次为空
        var isFirstEmpty: Boolean = false,
        //返回的列表数据
        val listData: MutableList<T> = mutableListOf()
)

/** The name the video module's screens and view models use. */
typealias ListResult<T> = ListDataUiState<T>
