/*
 * Marker interface for the local SelStock source; it adds no methods to ISelStockSource.
 */
package com.norvaza.diagnosis.data.selStock;

public interface ISelStockLocalSource extends ISelStockSource {
}
