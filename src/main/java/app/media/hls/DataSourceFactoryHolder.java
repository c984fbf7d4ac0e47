/*
 * Immutable wrapper that carries a single DataSource.Factory to its users.
 */
package app.media.hls;

import datasource.DataSource;

public final class DataSourceFactoryHolder {
    public final DataSource.Factory factory;

    public DataSourceFactoryHolder(DataSource.Factory factory) {
        this.factory = factory;
    }
}
