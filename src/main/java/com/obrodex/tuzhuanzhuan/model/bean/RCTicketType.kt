package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Card types of the ID scan pages (RCPages), in page order: RCPagesFragment picks each page's
 * hint by ordinal.
 */
enum class RCTicketType {
    TICKET_ID_POSITIVE,
    TICKET_BANK_CARD,
    TICKET_BUSINESS_LICENCE,
    TICKET_PASSPORT,
    TICKET_DRIVING_LICENCE,
    TICKET_VEHICLE_LICENSE
}
