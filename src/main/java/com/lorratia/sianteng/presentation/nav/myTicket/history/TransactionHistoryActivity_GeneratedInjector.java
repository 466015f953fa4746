/*
 * Declares the one method through which a TransactionHistoryActivity receives its injected fields.
 */
package com.lorratia.sianteng.presentation.nav.myTicket.history;

public interface TransactionHistoryActivity_GeneratedInjector {
  void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity);
}
