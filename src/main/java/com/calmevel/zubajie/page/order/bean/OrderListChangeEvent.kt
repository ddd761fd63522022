package com.calmevel.zubajie.page.order.bean

/** Posted when the order list changed (an order was created or renewed), so lists reload. */
class OrderListChangeEvent
