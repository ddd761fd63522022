package com.calmevel.zubajie.page.order.bean

/** Posted after a payment went through (e.g. opening VIP). */
class PaySuccessEvent
