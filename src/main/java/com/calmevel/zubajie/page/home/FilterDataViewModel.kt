/*
 * Holds a game's filter selector fetched from the API and turns the user's current selections into
 * a JSON request body, along with a count of the chosen values. getFilterSelector fills
 * filterSelectorData. The UI then marks items selected and fills rangeMap. filterAccountInfo reads
 * both each time it is accessed. reset detaches filterChange observers for one owner and clears
 * the selector data.
 */
package com.calmevel.zubajie.page.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.common.bean.FilterAccountBean
import com.calmevel.zubajie.page.home.bean.CustomRange
import com.calmevel.zubajie.page.home.bean.GameSelectorBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.library.im.livedata.SingleLiveEvent
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import java.util.concurrent.ConcurrentHashMap

class FilterDataViewModel : BaseViewModel() {

    private val apiService = getDefaultApiService(this, MainApiService::class.java)
    val filterSelectorData = MutableLiveData<GameSelectorBean>()

    /**
     * Keyed by propName; it is read only for type 1 groups that have no preset item selected.
     */
    val rangeMap = ConcurrentHashMap<String, CustomRange>()

    val filterChange = SingleLiveEvent<Boolean>()

    var filterSort = HomeFilterSort.default

    /**
     * Rebuilt on every access; when filterSelectorData is null it returns an empty object with
     * count 0.
     */
    val filterAccountInfo: FilterAccountBean get() {
        var count = 0
        val obj = JsonObject()
        filterSelectorData.value?.let { bean1 ->
            val selector = bean1.selector ?: emptyList()
            for (bean in selector) {
                // For type 0 groups with multiple == 1, selected propIds go into an array, so two
                // selected items add an array of two and raise count by 2. Otherwise only the
                // first selected item's propId is written.
                if (bean.type == 0) {
                    if (bean.multiple == 1) {
                        val jsonArray = JsonArray()
                        val selectedItems =
                            bean.items?.filter { it.isSelected } ?: emptyList()
                        selectedItems.forEach {
                            jsonArray.add(it.propId)
                            count += 1
                        }
                        if (jsonArray.size() > 0) {
                            obj.add(bean.propName, jsonArray)
                        }
                    } else {
                        // A single-choice group with nothing selected is skipped entirely, adding
                        // no key.
                        val bean1 = bean.items?.find { it.isSelected } ?: continue
                        obj.addProperty(bean.propName, bean1.propId)
                        count += 1
                    }
                } else if (bean.type == 1) {
                    val bean1 = bean.items?.find { it.isSelected }
                    if (bean1 != null) {
                        // A range counts as one value only if min or max is non-empty; the other
                        // side is written as it is.
                        if (bean1.min?.isNotEmpty() == true || bean1.max?.isNotEmpty() == true) {
                            val objRange = JsonObject()
                            objRange.addProperty("min", bean1.min)
                            objRange.addProperty("max", bean1.max)
                            obj.add(bean.propName, objRange)
                            count += 1
                        }
                    } else {
                        // No preset range selected: fall back to the user-entered range
                        val rangeBean = rangeMap[bean.propName] ?: continue
                        // A typed range is written only when at least one bound was entered; a
                        // stored entry with both bounds empty adds nothing.
                        if (rangeBean.min.isNotEmpty() || rangeBean.max.isNotEmpty()) {
                            val objRange = JsonObject()
                            objRange.addProperty("min", rangeBean.min)
                            objRange.addProperty("max", rangeBean.max)
                            obj.add(bean.propName, objRange)
                            count += 1
                        }
                    }
                }
            }
            val jsonArray = JsonArray()
            // For Glory King the selectable props are nested under hero skins
            val propItems =
                if (bean1.props?.isGloryKing == 1) {
                    bean1.props?.items?.flatMap {
                        it.heroSkins ?: emptyList()
                    }?.flatMap {
                        it.items ?: emptyList()
                    } ?: emptyList()
                } else {
                    bean1.props?.items?.flatMap {
                        it.items ?: emptyList()
                    } ?: emptyList()
                }
            propItems.forEach {
                // The contains check keeps a propId that appears under several groups or skins
                // from being added twice, so it adds 1 to count, not 2.
                if (it.isSelected && !jsonArray.contains(JsonPrimitive(it.propId))) {
                    jsonArray.add(it.propId)
                    count += 1
                }
            }
            if (jsonArray.size() > 0) {
                // The props key is added only when at least one prop is selected.
                obj.add(bean1.props?.propName, jsonArray)
            }
        }
        return FilterAccountBean(obj, count)
    }

    fun reset(lifecycleOwner: LifecycleOwner) {
        // Removes this owner's observers of filterChange before the selector data is cleared.
        filterChange.removeObservers(lifecycleOwner)
        filterSelectorData.value = null
    }

    fun getFilterSelector(gameId: String?) {
        safeApiRequest {
            setApi {
                // A null gameId is sent as an empty string.
                apiService.gameGameFilterSelector(gameId ?: "")
            }
            onSuccess {
                // Set only on success, so a failed request leaves the previous value in place.
                filterSelectorData.value = it
            }
        }
    }

}
