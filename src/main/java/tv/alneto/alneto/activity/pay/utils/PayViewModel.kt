/*
 * A ViewModel whose only state is a private MutableLiveData of Any.
 */
package tv.alneto.alneto.activity.pay.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PayViewModel : ViewModel() {
    private var liveData = MutableLiveData<Any>()
}
