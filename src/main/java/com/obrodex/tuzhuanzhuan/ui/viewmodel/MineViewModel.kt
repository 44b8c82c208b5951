/*
 * Exposes the injected UserApi as userRepository and adds nothing else to BaseViewModel.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.UserApi

class MineViewModel(val userRepository: UserApi) : BaseViewModel()
