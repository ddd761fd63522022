package com.calmevel.zubajie.page.order.bean

/** Posted when the money-order (face check) state of the current order changed, so the order screens reload it. */
class RefreshMoneyOrderEvent
