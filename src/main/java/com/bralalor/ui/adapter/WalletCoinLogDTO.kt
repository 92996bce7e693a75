/*
 * Carries one TokenLog as the payload for WalletCoinLogHolder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.TokenLog

class WalletCoinLogDTO(log: TokenLog) : BaseDto<TokenLog>(log)
