package com.ixmerex.data.local

/**
 * Named in AppDataBase's @TypeConverters. Every TransactionEntity field is a String, number or Boolean,
 * which Room stores by itself, so no conversion is needed.
 */
class TransactionConverter
