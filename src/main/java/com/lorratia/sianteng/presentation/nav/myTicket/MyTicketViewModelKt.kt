/*
 * Ticket transaction type codes; transactionMyTicket is the default request type.
 */
@file:JvmName("MyTicketViewModelKt")

package com.lorratia.sianteng.presentation.nav.myTicket

const val transactionMyTicket = "1"

const val transactionHistory = "2"
