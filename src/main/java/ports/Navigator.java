/*
 * Port interface that exposes a location, a readiness check and an index, plus Node operations:
 * process uses a mode, filter, source, Resolver and config; merge combines two nodes; applyFilter
 * applies a Filter.
 */
package ports;

import config.Config;

import location.Location;

import model.Filter;
import model.Index;
import model.Mode;
import model.Node;

import webbridge.Source;

public interface Navigator {

	Location getLocation();

	boolean isReady();

	Index getIndex();

	Node process(
		Node applyFilter,
		Mode applyType,
		Filter filter,
		Source source,
		Resolver resolver,
		Config config
	);

	Node merge(Node _this, Node node, Config config);

	Node applyFilter(
		Node endNode,
		Filter filter
	);
}
