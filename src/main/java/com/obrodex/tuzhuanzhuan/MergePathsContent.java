/*
 * Combines the paths of several child path contents into one Path for a MergePaths model.
 * absorbContent collects children from the entries before this object in a content list. getPath
 * rebuilds resultPath on each call, either by joining the children or by applying a Path.Op
 * through applyOperation. setContents forwards to every child. The three Path fields are reset and
 * reused, so a returned Path holds only until the next getPath call.
 */
package com.obrodex.tuzhuanzhuan;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(19)
public class MergePathsContent implements PathContent2, ContentModel {
  /**
   * Holds the contours of children 1 onward; it is rebuilt on each applyOperation.
   */
  public final Path accumulatedPath;
  
  public final List<PathContent2> children;
  
  public final MergePaths mergePaths;
  
  /**
   * Holds the contours of the first child, the left operand of the op.
   */
  public final Path operandPath;
  
  /**
   * Returned by getPath and reset at the start of each call.
   */
  public final Path resultPath;
  
  public MergePathsContent(MergePaths paramMergePaths) {
    this.operandPath = new Path();
    this.accumulatedPath = new Path();
    this.resultPath = new Path();
    this.children = new ArrayList<>();
    this.mergePaths = paramMergePaths;
  }
  
  // Combines the first child's path with all remaining children's paths using the given op
  @TargetApi(19)
  public final void applyOperation(Path.Op paramOp) {
    Path path = this.accumulatedPath;
    path.reset();
    this.operandPath.reset();
    // Walks from the last child down to index 1; a group's paths are transformed by its matrix, or
    // by a reset identity matrix when it has no transform.
    for (int i = this.children.size() - 1; i >= 1; i--) {
      PathContent2 pathContent2 = this.children.get(i);
      if (pathContent2 instanceof PathGroupContent) {
        PathGroupContent pathGroupContent = (PathGroupContent)pathContent2;
        List list = pathGroupContent.getPathContents();
        for (int j = list.size() - 1; j >= 0; j--) {
          Path path1 = ((PathContent2)list.get(j)).getPath();
          PathTransform pathTransform = pathGroupContent.transform;
          Matrix matrix;
          if (pathTransform != null) {
            matrix = pathTransform.getMatrix();
          } else {
            pathGroupContent.identityMatrix.reset();
            matrix = pathGroupContent.identityMatrix;
          } 
          // Path.transform(Matrix) changes the child's returned path in place before it is added.
          path1.transform(matrix);
          path.addPath(path1);
        } 
        continue;
      } 
      path.addPath(pathContent2.getPath());
    } 
    // Index 0 is the left operand, so children [B, A] give B op A; get(0) requires at least one
    // child.
    PathContent2 pathContent2 = this.children.get(0);
    if (pathContent2 instanceof PathGroupContent) {
      PathGroupContent pathGroupContent = (PathGroupContent)pathContent2;
      List list = pathGroupContent.getPathContents();
      for (int i = 0; i < list.size(); i++) {
        Path path1 = ((PathContent2)list.get(i)).getPath();
        PathTransform pathTransform = pathGroupContent.transform;
        Matrix matrix;
        if (pathTransform != null) {
          matrix = pathTransform.getMatrix();
        } else {
          pathGroupContent.identityMatrix.reset();
          matrix = pathGroupContent.identityMatrix;
        } 
        path1.transform(matrix);
        this.operandPath.addPath(path1);
      } 
    } else {
      this.operandPath.set(pathContent2.getPath());
    } 
    // Path.op stores operandPath op accumulatedPath in resultPath; for REVERSE_DIFFERENCE that
    // keeps the rest minus the first child.
    this.resultPath.op(this.operandPath, path, paramOp);
  }
  
  /**
   * Moves the iterator back past this object, then removes each earlier PathContent2 from the list
   * and adopts it. For [A, B, this], children become [B, A]. If this object is absent, the first
   * loop reaches the start and nothing is adopted.
   */
  @Override
  public void absorbContent(ListIterator<Content> paramListIterator) {
    while (paramListIterator.hasPrevious() && paramListIterator.previous() != this);
    while (paramListIterator.hasPrevious()) {
      Content content = paramListIterator.previous();
      if (content instanceof PathContent2) {
        this.children.add((PathContent2)content);
        paramListIterator.remove();
      } 
    } 
  }
  
  @Override
  public Path getPath() {
    this.resultPath.reset();
    MergePaths mergePaths = this.mergePaths;
    // When 雨 is set, the empty path is returned without touching the children.
    if (mergePaths.雨)
      return this.resultPath; 
    // Ordinals 1 to 4 pick UNION, REVERSE_DIFFERENCE, INTERSECT and XOR. Ordinal 0 falls through
    // to the plain join below, and any other ordinal yields an empty path.
    switch (mergePaths.祸.ordinal()) {
      default:
        return this.resultPath;
      case 4:
        applyOperation(Path.Op.XOR);
        return this.resultPath;
      case 3:
        applyOperation(Path.Op.INTERSECT);
        return this.resultPath;
      case 2:
        applyOperation(Path.Op.REVERSE_DIFFERENCE);
        return this.resultPath;
      case 1:
        applyOperation(Path.Op.UNION);
        return this.resultPath;
      case 0:
        break;
    } 
    // For ordinal 0, every child's contours are appended in list order with no boolean op.
    for (int i = 0; i < this.children.size(); i++)
      this.resultPath.addPath(((PathContent2)this.children.get(i)).getPath()); 
    return this.resultPath;
  }
  
  @Override
  public void setContents(List<Content> paramList1, List<Content> paramList2) {
    // Passes both lists unchanged to each child.
    for (int i = 0; i < this.children.size(); i++)
      ((PathContent2)this.children.get(i)).setContents(paramList1, paramList2); 
  }
}
