/*
 * Fetches a paged list of messages or a single message. Each call wraps an apiService call in the
 * inherited apiCall.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository
import com.my365.http.ApiResponse
import com.my365.http.Page
import com.my365.http.bean.Message

class MessageRepository : BaseRepository() {



    /**
     * messageType defaults to null and is passed on unchanged, together with page and limit.
     */
    suspend fun getMessageList(page: Int, limit: Int,messageType: String? = null):ApiResponse<Page<List<Message>>> {
        return apiCall {
            apiService.getMessageList(page,limit,messageType)
        }
    }

    suspend fun getMessageDetail(id: Int): ApiResponse<Message>{
        return apiCall {
            apiService.getMessageDetail(id)
        }
    }

}
