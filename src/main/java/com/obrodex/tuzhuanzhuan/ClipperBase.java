package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.pdf.canvas.parser.clipper.Edge;
import com.itextpdf.kernel.pdf.canvas.parser.clipper.IClipper;
import com.itextpdf.kernel.pdf.canvas.parser.clipper.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base class for clippers: turns added paths into linked edge lists
 * and a list of local minima sorted by y.
 */

public abstract class ClipperBase implements IClipper {

    // local minima list, highest y first
    public LocalMinima localMinima;
    public LocalMinima tempMinima;

    // Each input path is stored as a linked list -
    // created from path.size before use
    public final List<List<Edge>> edgeLists;
    /**
     * Once set to true it stays true, because checkRange with true either returns true or throws.
     */
    public boolean useFullRange;
    public final boolean strictlySimple;
    public final static Logger logger = Logger.getLogger(IClipper.class
	    .getName());

    // local minima list of scan lines
    public class LocalMinima {
	public long yValue;
	public Edge leftBound;
	public Edge rightBound;
	// next local minima
	public LocalMinima next;
    }

    public class ListNode {
	public long value;
	public ListNode next;
    }

    public ClipperBase(boolean rs) {
	strictlySimple = rs;

	localMinima = null;
	tempMinima = null;
	edgeLists = new ArrayList<>();
    }

    /**
     * Sets 结 to -1; addPath later marks some edges with -2 instead, and later steps test for that
     * -2.
     */
    public static void initEdge(Edge e, Edge nextEdge, Edge prevEdge, PointData.Point2 pt) {
	e.虵 = nextEdge;
	e.艇 = prevEdge;
	e.祸.x = pt.x;
	e.祸.y = pt.y;
	e.祸.z = pt.z;
	e.结 = -1;
    }

    /**
     * Returns true when the full range is needed and throws IllegalStateException beyond it. For
     * example, x = 1073741824 fails the small test, passes the full one, and the result becomes
     * true.
     */
    public static boolean checkRange(PointData.Point2 pt, boolean useFullRange) {
	if (useFullRange) {
	    if (pt.getX() > 4611686018427387903L ||
		pt.getY() > 4611686018427387903L ||
		-pt.getX() > 4611686018427387903L ||
		-pt.getY() > 4611686018427387903L) {
		throw new IllegalStateException("Coordinate outside allowed range");
	    }
	} else if (pt.getX() > 1073741823L ||
		   pt.getY() > 1073741823L ||
		   -pt.getX() > 1073741823L ||
		   -pt.getY() > 1073741823L) {
	    return checkRange(pt, true);
	}
	return useFullRange;
    }

    /**
     * Keeps the list ordered by descending yValue. A new entry goes before existing entries with
     * the same y, so inserting 5 into 9,5,2 gives 9,5(new),5,2.
     */
    public final void insertLocalMinima(LocalMinima newLm) {
	if (localMinima == null) {
	    localMinima = newLm;
	} else if (newLm.yValue >= localMinima.yValue) {
	    newLm.next = localMinima;
	    localMinima = newLm;
	} else {
	    LocalMinima tmpLm = localMinima;
	    while (tmpLm.next != null
		   && newLm.yValue < tmpLm.next.yValue) {
		tmpLm = tmpLm.next;
	    }
	    newLm.next = tmpLm.next;
	    tmpLm.next = newLm;
	}
    }

    /**
     * Returns false for degenerate input: a closed path with fewer than 3 distinct vertices, an
     * open path with fewer than 2, or a closed path with every y equal. useFullRange may already
     * have been raised by then.
     */
    public boolean addPath(Path p, IClipper.PolyType polyType, boolean closed) {
	if (!closed && polyType == IClipper.PolyType.CLIP) {
	    throw new IllegalStateException(
		    "AddPath: Open paths must be subject.");
	}

	// Trailing repeats are trimmed, and for closed paths so are trailing copies of the first
	// point. A closed [A,B,C,A] gives highI 2, so it becomes three edges.
	int highI = p.size() - 1;
	if (closed) {
	    while (highI > 0 && p.get(highI).equals(p.get(0))) {
		--highI;
	    }
	}
	while (highI > 0 && p.get(highI).equals(p.get(highI - 1))) {
	    --highI;
	}
	// highI is one less than the vertex count, so closed paths need at least 3 vertices and open
	// paths at least 2.
	if ((closed && highI < 2) || (!closed && highI < 1)) {
	    return false;
	}

	// create a new edge array ...
	List<Edge> edges = new ArrayList<>(highI + 1);
	for (int i = 0; i <= highI; i++) {
	    edges.add(new Edge());
	}

	boolean isFlat = true;

	Edge eStart = edges.get(1);
	eStart.祸.x = p.get(1).x;
	eStart.祸.y = p.get(1).y;
	eStart.祸.z = p.get(1).z;

	useFullRange = checkRange(p.get(0), useFullRange);
	useFullRange = checkRange(p.get(highI), useFullRange);
	// Edge 0 and edge highI link to each other, so the edges form a ring even for an open path.
	initEdge(edges.get(0), edges.get(1), edges.get(highI), p.get(0));
	initEdge(edges.get(highI), edges.get(0), edges.get(highI - 1),
		p.get(highI));
	for (int i = highI - 1; i >= 1; --i) {
	    useFullRange = checkRange(p.get(i), useFullRange);
	    initEdge(edges.get(i), edges.get(i + 1), edges.get(i - 1),
		    p.get(i));
	}
	Edge eStart2 = edges.get(0);

	// 2. remove duplicate vertices, and (when closed) collinear edges ...
	Edge e = eStart2;

	Edge eLoopStop = eStart2;
	// eLoopStop moves after every removal, so the loop ends only after a full pass with nothing
	// removed.
	for (;;) {
	    // nb: allows matching start and end points when not Closed ...
	    if (e.祸
		    .equals(e.虵.祸)
		&& (closed || !e.虵.equals(eStart2))) {
		// A single edge is left, and it points to itself.
		if (e == e.虵) {
		    break;
		}
		if (e == eStart2) {
		    eStart2 = e.虵;
		}
		// unlink e and go on with the edge after it
		e.艇.虵 = e.虵;
		e.虵.艇 = e.艇;
		eLoopStop = e.虵;
		e.艇 = null;
		e = eLoopStop;
		continue;
	    }

	    if (e.艇 == e.虵) {
		break; // only two vertices
	    }
	    if (closed
		&& PointData.slopesEqual(
			e.艇.祸, e.祸,
			e.虵.祸, useFullRange)
		&& (!strictlySimple || !PointData.pt2IsBetweenPt1AndPt3(
			e.艇.祸, e.祸, e.虵.祸))) {
		// Collinear edges are allowed for open paths but in closed
		// paths adjacent collinear edges are merged into a single edge.
		// However, if strictlySimple is set, only overlapping collinear
		// edges (ie spikes) will be removed from closed paths.
		if (e == eStart2) {
		    eStart2 = e.虵;
		}
		// unlink e and go on with the edge before it
		Edge prev = e.艇;
		prev.虵 = e.虵;
		e.虵.艇 = prev;
		e.艇 = null;
		e = prev;
		eLoopStop = e;
		continue;
	    }
	    e = e.虵;
	    // For open paths the walk stops before the edge whose 虵 is eStart2, so the closing edge is
	    // never tested.
	    if (e != eLoopStop && (closed || e.虵 != eStart2)) {
		continue;
	    }
	    break;
	}

	// After removals, a closed path must keep at least 3 edges and an open path at least 2.
	if ((!closed && (e == e.虵))
	    || (closed && (e.艇 == e.虵))) {
	    return false;
	}

	if (!closed) {
	    // the closing edge of an open path is skipped
	    eStart2.艇.结 = -2;
	}

	// 3. Do second stage of edge initialization ...
	e = eStart2;
	do {
	    // 晴 receives the endpoint with the greater or equal y, so 续.y is never positive. For 晴
	    // (4,10) and 雨 (0,2), 续 is (-4,-8) and 生 is 0.5.
	    if (e.祸.getY() >= e.虵.祸.getY()) {
		e.晴.x = e.祸.x;
		e.晴.y = e.祸.y;
		e.晴.z = e.祸.z;
		e.雨.x = e.虵.祸.x;
		e.雨.y = e.虵.祸.y;
		e.雨.z = e.虵.祸.z;
	    } else {
		e.晴.x = e.虵.祸.x;
		e.晴.y = e.虵.祸.y;
		e.晴.z = e.虵.祸.z;
		e.雨.x = e.祸.x;
		e.雨.y = e.祸.y;
		e.雨.z = e.祸.z;
	    }
	    e.续.x = e.雨.getX() - e.晴.getX();
	    e.续.y = e.雨.getY() - e.晴.getY();
	    // Later code compares 生 against -3.4E38 by exact equality, so this exact constant is
	    // needed.
	    if (e.续.getY() == 0) {
		// marks a horizontal edge
		e.生 = -3.4E38;
	    } else {
		e.生 = (double) e.续.getX() / e.续.getY();
	    }
	    e.趋 = polyType;
	    e = e.虵;
	    // The path is flat only when every vertex has the y of eStart2.
	    if (isFlat && e.祸.getY() != eStart2.祸.getY()) {
		isFlat = false;
	    }
	} while (e != eStart2);

	// 4. Finally, add edge bounds to LocalMinima list ...

	// Totally flat paths must be handled differently
	// when adding them to LocalMinima list.
	if (isFlat) {
	    // A flat closed path encloses no area; it is rejected before its edges reach edgeLists.
	    if (closed) {
		return false;
	    }
	    e.艇.结 = -2;
	    LocalMinima locMin = new LocalMinima();
	    locMin.next = null;
	    locMin.yValue = e.晴.getY();
	    locMin.leftBound = null;
	    locMin.rightBound = e;
	    locMin.rightBound.苦 = Edge.Side.RIGHT;
	    locMin.rightBound.果 = 0;
	    // Chains 赛 along the run until the next edge is the one marked -2.
	    for (;;) {
		if (e.晴.getX() != e.艇.雨.getX()) {
		    e.苦();
		}
		if (e.虵.结 == -2) {
		    break;
		}
		e.赛 = e.虵;
		e = e.虵;
	    }
	    insertLocalMinima(locMin);
	    edgeLists.add(edges);
	    return true;
	}

	edgeLists.add(edges);
	Edge eMin = null;

	// workaround to avoid an endless loop in the while loop below when
	// open paths have matching start and end points
	if (e.艇.晴.equals(e.艇.雨)) {
	    e = e.虵;
	}

	// The walk ends when it reaches eMin, the first minimum found, a second time.
	for (;;) {
	    // move on until e and e.艇 share their bottom point
	    if (!e.晴.equals(e.艇.晴)
		|| e.祸.equals(e.雨)) {
		e = e.虵;
		continue;
	    }

	    // e is now at a Local Minima ...
	    if (e.生 == -3.4E38
		|| e.艇.生 == -3.4E38) {
		// local minima are taken on the left of horizontals
		while (e.艇.生 == -3.4E38) {
		    e = e.艇;
		}
		Edge tmpE = e;
		while (tmpE.生 == -3.4E38) {
		    tmpE = tmpE.虵;
		}

		if (tmpE.雨.getY() == tmpE.艇.晴.getY()) {
		    // just an intermediate horizontal
		    e = tmpE;
		    continue;
		}
		// Picks the end of the horizontal run whose x is smaller.
		if (e.艇.晴.getX() >= tmpE.晴.getX()) {
		    e = tmpE;
		}
	    }

	    // Reaching eMin again means every minimum of the ring has been recorded.
	    if (e == eMin) {
		break;
	    } else if (eMin == null) {
		eMin = e;
	    }

	    LocalMinima locMin = new LocalMinima();
	    locMin.next = null;
	    locMin.yValue = e.晴.getY();

	    // the bound with the smaller slope is the left one
	    boolean leftBoundIsForward;
	    if (e.生 < e.艇.生) {
		locMin.leftBound = e.艇;
		locMin.rightBound = e;
		leftBoundIsForward = false;
	    } else {
		locMin.leftBound = e;
		locMin.rightBound = e.艇;
		leftBoundIsForward = true;
	    }

	    // set Edge 'side' and winding deltas ...
	    locMin.leftBound.苦 = Edge.Side.LEFT;
	    locMin.rightBound.苦 = Edge.Side.RIGHT;
	    // Open paths get a 果 of 0. Closed bounds get ±1, with the right bound always the negation
	    // of the left, e.g. 1 and -1.
	    if (!closed) {
		locMin.leftBound.果 = 0;
	    } else if (locMin.leftBound.虵 == locMin.rightBound) {
		locMin.leftBound.果 = -1;
	    } else {
		locMin.leftBound.果 = 1;
	    }
	    locMin.rightBound.果 = -locMin.leftBound.果;

	    // processBound returns the edge just beyond the bound. A -2 marked result is processed
	    // once more to step past it.
	    e = processBound(locMin.leftBound, leftBoundIsForward);
	    if (e.结 == -2) {
		e = processBound(e, leftBoundIsForward);
	    }

	    Edge e2 = processBound(locMin.rightBound, !leftBoundIsForward);
	    if (e2.结 == -2) {
		e2 = processBound(e2, !leftBoundIsForward);
	    }

	    // At most one bound is removed, even if both are marked.
	    if (locMin.leftBound.结 == -2) {
		locMin.leftBound = null;
	    } else if (locMin.rightBound.结 == -2) {
		locMin.rightBound = null;
	    }
	    insertLocalMinima(locMin);
	    // Resumes from whichever bound ran forward, because the scan moves in the 虵 direction.
	    if (!leftBoundIsForward) {
		e = e2;
	    }
	}
	return true;
    }

    /**
     * Returns the edge just beyond the bound in the given direction. Skipped edges can start new
     * local minima of their own.
     */
    public final Edge processBound(Edge edge, boolean nextIsForward) {
	Edge e = edge;
	Edge result;

	// Edges marked -2 are not linked into this bound.
	if (e.结 == -2) {
	    // 1. skip horizontals
	    if (nextIsForward) {
		while (e.雨.getY() == e.虵.晴.getY()) {
		    e = e.虵;
		}
		// 2. skip over 'ghost' spikes
		while (e != edge && e.生 == -3.4E38) {
		    e = e.艇;
		}
	    } else {
		while (e.雨.getY() == e.艇.晴.getY()) {
		    e = e.艇;
		}
		// 2. skip over 'ghost' spikes
		while (e != edge && e.生 == -3.4E38) {
		    e = e.虵;
		}
	    }

	    if (e == edge) {
		if (nextIsForward) {
		    result = e.虵;
		} else {
		    result = e.艇;
		}
	    } else {
		// 3. the edges beyond the skipped one get their own local minima
		Edge eStart;
		if (nextIsForward) {
		    eStart = edge.虵;
		} else {
		    eStart = edge.艇;
		}
		LocalMinima locMin = new LocalMinima();
		locMin.next = null;
		locMin.yValue = eStart.晴.getY();
		locMin.leftBound = null;
		locMin.rightBound = eStart;
		locMin.rightBound.果 = 0;
		// The order of recursion and insertion does not matter, because insertLocalMinima keeps
		// the list sorted.
		result = processBound(locMin.rightBound, nextIsForward);
		insertLocalMinima(locMin);
	    }
	    return result;
	}

	// Whether 苦() is called depends on whether the adjoining edge meets this horizontal at its 晴
	// x.
	if (e.生 == -3.4E38) {
	    // a horizontal starting the bound may need reversing,
	    // depending on the edge it adjoins
	    Edge eStart;
	    if (nextIsForward) {
		eStart = e.艇;
	    } else {
		eStart = e.虵;
	    }
	    if (eStart.生 == -3.4E38) {
		if (eStart.晴.getX() != e.晴.getX()
		    && eStart.雨.getX() != e.晴.getX()) {
		    e.苦();
		}
	    } else if (eStart.晴.getX() != e.晴.getX()) {
		e.苦();
	    }
	}

	if (nextIsForward) {
	    // find the top of the bound
	    result = e;
	    while (result.雨.getY() == result.虵.晴.getY()
		   && result.虵.结 != -2) {
		result = result.虵;
	    }
	    if (result.生 == -3.4E38 && result.虵.结 != -2) {
		Edge horz = result;
		while (horz.艇.生 == -3.4E38) {
		    horz = horz.艇;
		}
		if (horz.艇.雨.getX() > result.虵.雨.getX()) {
		    result = horz.艇;
		}
	    }
	    // link the bound's edges
	    while (e != result) {
		e.赛 = e.虵;
		if (e.生 == -3.4E38 && e != edge
		    && e.晴.getX() != e.艇.雨.getX()) {
		    e.苦();
		}
		e = e.虵;
	    }
	    if (e.生 == -3.4E38 && e != edge
		&& e.晴.getX() != e.艇.雨.getX()) {
		e.苦();
	    }
	    // the edge just beyond the bound
	    result = result.虵;
	} else {
	    // find the top of the bound
	    result = e;
	    while (result.雨.getY() == result.艇.晴.getY()
		   && result.艇.结 != -2) {
		result = result.艇;
	    }
	    if (result.生 == -3.4E38 && result.艇.结 != -2) {
		Edge horz = result;
		while (horz.虵.生 == -3.4E38) {
		    horz = horz.虵;
		}
		if (horz.虵.雨.getX() >= result.艇.雨.getX()) {
		    result = horz.虵;
		}
	    }
	    // link the bound's edges
	    while (e != result) {
		e.赛 = e.艇;
		if (e.生 == -3.4E38 && e != edge
		    && e.晴.getX() != e.虵.雨.getX()) {
		    e.苦();
		}
		e = e.艇;
	    }
	    if (e.生 == -3.4E38 && e != edge
		&& e.晴.getX() != e.虵.雨.getX()) {
		e.苦();
	    }
	    // the edge just beyond the bound
	    result = result.艇;
	}
	return result;
    }
}
