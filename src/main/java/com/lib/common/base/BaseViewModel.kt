/*
 * Open ViewModel base with no added behaviour, for subclasses to extend.
 */
package com.lib.common.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
