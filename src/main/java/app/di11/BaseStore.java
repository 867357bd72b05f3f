/*
 * Abstract Visitable base that holds one ContentProgressDomainMapper. The mapper is set once in
 * the constructor for subclasses to read.
 */
package app.di11;

import app.descriptors.Visitable;
import app.naming.ContentProgressDomainMapper;

public abstract class BaseStore implements Visitable {
    public final ContentProgressDomainMapper mapper;

    public BaseStore(ContentProgressDomainMapper mapper) {
        super();
        this.mapper = mapper;
    }
}
