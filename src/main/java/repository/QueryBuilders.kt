package repository

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.Property
import org.greenrobot.greendao.query.QueryBuilder

// A new query over the table of dao.
fun <T> QueryBuilder(dao: AbstractDao<T, *>): QueryBuilder<T> = dao.queryBuilder()

// Orders by the properties, descending when order is " DESC", else ascending.
fun <T> QueryBuilder<T>.orderBy(order: String, vararg properties: Property): QueryBuilder<T> =
    if (order.trim().equals("DESC", ignoreCase = true)) orderDesc(*properties) else orderAsc(*properties)
