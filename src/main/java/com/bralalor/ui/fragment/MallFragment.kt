package com.bralalor.ui.fragment

import com.bralalor.R
import com.bralalor.databinding.FragmentMallBinding
import com.bralalor.viewmodel.MallViewModel
import com.my365.base.BaseFragment

/**
 * 商城页：MainActivity 的商城 tab（fragment_mall）。
 */
class MallFragment : BaseFragment<MallViewModel, FragmentMallBinding>(R.layout.fragment_mall)
