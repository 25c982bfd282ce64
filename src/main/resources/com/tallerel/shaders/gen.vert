#version 130

in vec2 position;

out vec2 textureCoords;

uniform mat4 finalMatrix;

void main() {
	gl_Position = finalMatrix * vec4(position, 0.0, 1.0);
	// The quad's top samples row 0, an image's top row; a negative y scale turns this over.
	textureCoords = vec2((position.x + 1.0) / 2.0, (1.0 - position.y) / 2.0);
}
