/*
 * A generic visitor over the element and descriptor types. Each of the thirteen methods handles
 * one type, receives an extra argument of type D and returns R. An implementation must supply
 * every method, so adding a type here forces a change in all implementations.
 */
package com.obrodex.tuzhuanzhuan;

public interface Visitor<R, D> {
    R visitSimpleElement(SimpleElement simpleElementData, D data);

    R visitClassDescriptor(ClassDescriptor classExtensionReceiverData, D data);

    R visitFunctionDescriptor(FunctionDescriptor classFunctionReceiverData, D data);

    R visitNestedElement(NestedElement nestedElementData, D data);

    R visitMenuItemBinding(MenuItemBinding bindingData, D data);

    R visitDescriptorGroup(DescriptorGroup descriptorGroupData, D data);

    R visitDescriptorHolder(DescriptorHolder descriptorGroupsHolderData, D data);

    R visitLayoutElement(LayoutElement layoutData, D data);

    R visitNode(Node node, D data);

    R visitReceiverParameter(ReceiverParameter parameterReceiverData, D data);

    R visitExtendedCallableDescriptor(ExtendedCallableDescriptor propertyExtensionReceiverData, D data);

    R visitDescriptor(Descriptor descriptorData, D data);

    R visitParametersElement(ParametersElement createParametersData, D data);
}
