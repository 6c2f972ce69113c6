/*
 * Holds three LiveData strings that start empty and one LiveData flag that starts true.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import com.lib.common.base.BaseViewModel

class MainViewModel : BaseViewModel() {
    var titleText = MutableLiveData("")
    var summaryText = MutableLiveData("")
    var detailText = MutableLiveData("")
    var enabledState = MutableLiveData(true)
}
