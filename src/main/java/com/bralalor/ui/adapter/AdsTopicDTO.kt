/*
 * Wraps an AdsTopic as a list item for AdsTopicHolder to bind.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.AdsTopic

class AdsTopicDTO(topic: AdsTopic) : BaseDto<AdsTopic>(topic)
