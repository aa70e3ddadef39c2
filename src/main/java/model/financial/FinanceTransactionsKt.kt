/*
 * Maps a Transaction to a TransactionModel, resolving its group from the type string and
 * converting amountRaw to Float.
 */
@file:JvmName("FinanceTransactionsKt")

package model.financial

fun Transaction.mapToTransactionModel(): TransactionModel {
    return TransactionModel(
        EnumTransactionGroup.getFromString(type),
        description,
        amountRaw.toFloat(),
        amount,
        timestamp,
        status
    )
}
