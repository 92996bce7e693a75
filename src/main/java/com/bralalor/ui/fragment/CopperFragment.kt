package com.bralalor.ui.fragment

import com.bralalor.R
import com.bralalor.databinding.FragmentCopperBinding
import com.bralalor.viewmodel.VoidViewModel
import com.my365.base.BaseFragment

/**
 * 铜钱页：MainActivity 的铜钱 tab（fragment_copper）。
 */
class CopperFragment : BaseFragment<VoidViewModel, FragmentCopperBinding>(R.layout.fragment_copper)
