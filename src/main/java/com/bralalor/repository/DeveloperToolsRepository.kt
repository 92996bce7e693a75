package com.bralalor.repository

import com.my365.base.BaseRepository

// 开发者工具模块的 Repository，目前没有额外的数据访问方法。
class DeveloperToolsRepository : BaseRepository()
