/*
 * Empty common parent type shared by the local and remote SelStock source interfaces.
 */
package com.norvaza.diagnosis.data.selStock;

public interface ISelStockSource {
}
