package com.bralalor.repository

import com.my365.base.BaseRepository

// 启动页模块的 Repository，目前没有额外的数据访问方法。
class LauncherRepository : BaseRepository()
