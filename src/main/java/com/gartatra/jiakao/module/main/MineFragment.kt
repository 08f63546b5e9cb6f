package com.gartatra.jiakao.module.main

import com.gartatra.jiakao.databinding.FragmentMineBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Third main tab ("我的"); its behaviour lives in BaseMineFragment.
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>()
