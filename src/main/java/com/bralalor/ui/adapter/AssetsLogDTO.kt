/*
 * Wraps a TokenLog as a list item by passing it to BaseDto's constructor.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.TokenLog

class AssetsLogDTO:BaseDto<TokenLog> {
    constructor(log: TokenLog): super(log)
}
