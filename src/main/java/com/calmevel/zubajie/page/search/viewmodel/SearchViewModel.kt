/*
 * Holds search screen state: server results in LiveData and a per-game search history kept in
 * SPStaticUtils preferences. Each fetch subscribes to SearchRepo, posts the response on success or
 * null on error, and is registered with autoDispose against this view model. History is stored as
 * a JSON string array under a key suffixed with the game id. getSearchHistoryList reads it and
 * updateHistoryList rewrites it, and both cap it at ten entries.
 */
package com.calmevel.zubajie.page.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zubajie.base.RxViewModel
import com.calmevel.zubajie.base.autoDispose
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.search.bean.KeywordAssociationBean
import com.calmevel.zubajie.page.search.repo.SearchRepo

class SearchViewModel : RxViewModel() {
    val repo: SearchRepo = SearchRepo()
    var mSearchAccounts: MutableLiveData<ResponseBean<List<GameAccountBean>>?> = MutableLiveData()
    var mKeywordAssociations: MutableLiveData<ResponseBean<List<KeywordAssociationBean>>?> = MutableLiveData()
    var mHotKeywords: MutableLiveData<ResponseBean<List<String>>?> = MutableLiveData()
    var mSearchHistoryListLD: MutableLiveData<List<String>> = MutableLiveData()

    fun clearHistoryList(gameId: String) {
        SPStaticUtils.remove("sp_search_history_bean_V2_${gameId}")
        mSearchHistoryListLD.value = arrayListOf()
    }

    fun getHotKeywords(gameId: String? = null) {
        repo.getHotKeywords(gameId)
            .subscribe({
                mHotKeywords.value = it
            }, {
                // Null stands for a failed request, so observers must handle null separately from
                // an empty response.
                mHotKeywords.value = null
            }).autoDispose(this)
    }

    fun getKeywordAssociation(keyword: String, gameId: String? = null) {
        repo.getKeywordAssociation(gameId, keyword)
            .subscribe({
                mKeywordAssociations.value = it
            }, {
                mKeywordAssociations.value = null
            }).autoDispose(this)
    }

    fun getSearchAccounts(gameId: String?, keyword: String, pageNum: Int, pageSize: Int = 30) {
        repo.getSearchAccounts(gameId, keyword, pageNum, pageSize)
            .subscribe({
                mSearchAccounts.value = it
            }, {
                mSearchAccounts.value = null
            }).autoDispose(this)
    }

    fun getSearchHistoryList(gameId: String) {
        try {
            val jsonString = SPStaticUtils.getString("sp_search_history_bean_V2_${gameId}", "")
            // Any parse error, including a null result hitting !!, falls to the catch, which
            // deletes the stored key so the bad value is not read again.
            mSearchHistoryListLD.value = jsonString?.let { json ->
                GsonUtils.fromJson<Array<String>>(json, Array<String>::class.java)!!.toList().take(10)
            } ?: emptyList()
        } catch (e: Exception) {
            SPStaticUtils.remove("sp_search_history_bean_V2_${gameId}")
            mSearchHistoryListLD.value = emptyList()
        }
    }

    fun updateHistoryList(keyword: String, gameId: String) {
        // Example: history [a, b, c] with keyword b gives [b, a, c]; with ten other entries
        // already stored, take(10) drops the last one.
        val newList = mutableListOf(keyword)
        newList.addAll(mSearchHistoryListLD.value?.filterNot { it == keyword } ?: listOf()) // 将当前关键词移动到头部
        val limitedList = newList.take(10) // 限制列表的长度最多为十个
        val jsonString = GsonUtils.toJson(limitedList)
        SPStaticUtils.put("sp_search_history_bean_V2_${gameId}", jsonString)
        mSearchHistoryListLD.value = limitedList
    }
}
